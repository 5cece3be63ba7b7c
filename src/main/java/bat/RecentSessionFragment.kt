package bat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.luck.picture.lib.adapter.SharedClickListener
import com.zentanex.social.youpu.R

/** Message page: its title row opens the empty session page; below it, the recent contacts. */
class RecentSessionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bat_fragment_recent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.main_title).setOnClickListener(SharedClickListener(this))
    }
}
