/*
 * An empty ViewModel subclass with no state or methods of its own.
 */
package app.greeting

import androidx.lifecycle.ViewModel

class AppViewModel: ViewModel()
