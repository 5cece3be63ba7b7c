package app.interest

import com.liam.iris.common.api.data.Shell
import com.zentanex.social.api.base.JsonModel
import network.toJsonModel
import app.api.ApiClient

class InterestFetchLambda(
    private val viewModel: InterestListViewModel
) {
    suspend operator fun invoke() {
        // The page is advanced before the request. The failure branch below steps it back.
        viewModel.pager.nextPage()
        val resp = ApiClient.getInstance().service.fetchInterestList()
        val model: JsonModel<List<Shell>>? = resp.toJsonModel()
        // Loading is cleared on both success and failure.
        model?.let { loaded ->
            viewModel.loading.set(false)
            viewModel.items.addAll(
                loaded.data.orEmpty()
                    .shuffled()
                    .map {
                        InterestItem(viewModel, it)
                    }
            )
            // Show the footer when nothing came back.
            if (viewModel.items.size < 1) {
                viewModel.items.add(viewModel.footer)
                viewModel.footer.setState(4)
            }
        }
        if (model == null) {
            viewModel.loading.set(false)
            // Roll the page counter back after a failed load.
            viewModel.pager.run {
                // The page never drops below zero.
                if (page > 0) --page
                hasMore.update(false)
            }
            // The refresh cleared the list, so the footer is put back to show the error.
            if (!viewModel.items.contains(viewModel.footer)) viewModel.items.add(viewModel.footer)
            viewModel.footer.setState(5)
        }
    }
}
