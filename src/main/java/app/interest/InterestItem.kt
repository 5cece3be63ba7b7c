/*
 * Turns one Shell into display values for a list row, keeping the source Shell and the owning list
 * ViewModel.
 */
package app.interest

import com.liam.iris.common.api.data.Shell

class InterestItem(
    val viewModel: InterestListViewModel,
    raw: Shell
) {
    val shell = raw
    val avatarUrl = raw.touxiang
    val nickname = raw.name
    val ageText = "${raw.age}岁"
    val autograph = raw.autograph
}
