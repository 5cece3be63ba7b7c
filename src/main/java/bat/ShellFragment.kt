/*
 * Home page. Each time the view is created it parses the bundled shell.json into shellBean and
 * shows its entry count as the online figure. The match tap goes to SharedClickListener, which
 * gets this fragment.
 */
package bat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.luck.picture.lib.adapter.SharedClickListener
import com.zentanex.social.bat.bean.ShellBean
import com.zentanex.social.youpu.R
import java.io.InputStreamReader

/** Home page: the shells of the bundled shell.json; "match" opens the match screen with one of them. */
class ShellFragment : Fragment() {

    /**
     * A plain public field for Java callers; it is null until onViewCreated has parsed the asset.
     */
    @JvmField
    var shellBean: ShellBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bat_fragment_shell, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shellBean = InputStreamReader(requireContext().assets.open("shell.json")).use {
            Gson().fromJson(it, ShellBean::class.java)
        }
        // A missing bean or data list shows 0; for example, 12 entries show 12 before the label.
        view.findViewById<TextView>(R.id.empty_text).text = "${shellBean?.data?.size ?: 0}位用户在线"
        view.findViewById<View>(R.id.match).setOnClickListener(SharedClickListener(this))
    }
}
