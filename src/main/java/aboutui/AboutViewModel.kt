package aboutui

import androidx.lifecycle.ViewModel

/** The about page shows only the app name and version, which the activity sets. */
class AboutViewModel : ViewModel()
