package settingsui

import androidx.lifecycle.ViewModel

/** The settings rows are plain links; they keep no state. */
class SettingsViewModel : ViewModel()
