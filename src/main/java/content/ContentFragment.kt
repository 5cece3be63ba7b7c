/*
 * Builds the home page in code, with no inflated layout. A frame root holds a vertical column with
 * two parts: a container that the child fragment manager fills with FirstpageMineFragment, and a
 * RecyclerView taking the height left below it. A Compose badge strip is pinned over the bottom.
 * Users load in a coroutine tied to the view's lifecycle. A tapped row publishes its user on
 * clicked, which ChangeObserver watches. The root's window insets are routed through
 * MultiTypeCallback.INSTANCE_0.
 */
package content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.media.MultiTypeCallback
import insets.WindowInsetsInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.UserSession
import app.firstpage.FirstpageMineFragment
import app.home.BroadcastViewModel
import app.home.CountBadge
import app.ui.callback.ChangeObserver
import com.zentanex.social.activity.PiaoActivity
import com.zentanex.social.bean.GoodLooking
import com.zentanex.social.components.main.UserRowAdapter
import com.zentanex.social.youpu.R
import greeting.GreetingDialog
import kotlinx.coroutines.launch

/** The home page: the good-looking users from the server (a tap opens the user's profile) under the recharge panel, and the floating-broadcast strip (a tap opens the floating tip). */
class ContentFragment : Fragment() {
    companion object {
        @JvmField
        var index = 0
    }

    /**
     * Holds the tapped row's user; the observer attached in onCreateView reacts to each value set.
     */
    val clicked = MutableLiveData<GoodLooking>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        val root = FrameLayout(requireContext())
        // Each insets pass the root receives is wrapped in WindowInsetsInfo and handed to
        // MultiTypeCallback.INSTANCE_0. The insets it returns are what the root passes on.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            MultiTypeCallback.INSTANCE_0.onApplyWindowInsets(v, WindowInsetsInfo(insets)).insets
        }
        // Bound to the view's lifecycle, not the fragment's, so the observer goes away with each
        // destroyed view and a recreated view adds a fresh one.
        clicked.observe(viewLifecycleOwner, ChangeObserver(this))
        // The view lifecycle scope cancels this load when the view is destroyed, so the list is
        // never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the call or from reading the body becomes null, so a failed
            // request shows an empty list instead of crashing.
            val model = runCatching {
                ApiClient.getInstance().service.getAppearance(UserSession.getInstance().userId, 1, 20).body()
            }.getOrNull()
            // A null body or null data still sets an adapter, which then shows no rows.
            val users = model?.data ?: emptyList()
            // Row positions index the same users list. A tap on the third row sets clicked to
            // users[2].
            list.adapter = UserRowAdapter(users.map { it.nickname to it.avatar }) { clicked.value = users[it] }
        }
        // The dialog checks its own once-a-day rule and fetches its own data.
        GreetingDialog.showIfDue(requireActivity(), viewLifecycleOwner)
        // Scoped to this fragment, so the same BroadcastViewModel is returned across view
        // recreations.
        val broadcasts = ViewModelProvider(this).get(BroadcastViewModel::class.java)
        val strip = ComposeView(requireContext()).apply {
            setContent { Box(Modifier.clickable { startActivity(Intent(context, PiaoActivity::class.java)) }) { CountBadge(broadcasts) } }
        }
        // The me_panel container is only created in the return block below. commit schedules the
        // transaction instead of running it, so by the time it runs, the container is part of this
        // fragment's view.
        childFragmentManager.beginTransaction().replace(R.id.me_panel, FirstpageMineFragment()).commit()
        return root.apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(FrameLayout(context).apply { id = R.id.me_panel })
                // A height of 0 with weight 1 gives the list all the height the panel leaves.
                addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            })
            // Added after the column, so the strip draws on top of it and overlaps the list's
            // lower edge.
            addView(strip, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }
}
