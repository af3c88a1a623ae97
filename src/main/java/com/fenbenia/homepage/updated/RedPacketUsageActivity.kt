/*
 * Shows the usage page for one equity. newInstance packs the equity id and an HTML rules string as
 * Intent extras. The id is handed to a RedPacketUsageFragment, and the rules are rendered in a
 * WebView inside an overlay that a toolbar action opens and a tap on the overlay closes.
 */
package com.fenbenia.homepage.updated

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity

class RedPacketUsageActivity : SimpleBaseActivity() {

    @BindView(R.id.rules_layout)
    lateinit var rulesLayout: ConstraintLayout

    @BindView(R.id.webview)
    lateinit var webView: WebView

    override fun getLayoutResId(): Int {
        return R.layout.activity_red_packet_usage
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check keeps destruction from touching the injected WebView property if
        // it was never bound.
        if (::webView.isInitialized)
            webView.destroy()
    }

    override fun afterOnCreate() {
        val equityId = intent.getLongExtra("equityId", -1)
        // A missing extra reads as -1, so with no positive id the toolbar action, the fragment and
        // the WebView content are all left unset.
        if(equityId > 0) {
            setToolbarRight("规则"){
                rulesLayout.visibility = View.VISIBLE
            }
            rulesLayout.setOnClickListener { rulesLayout.visibility = View.GONE }
            if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                val fragment = RedPacketUsageFragment.newInstance(equityId)
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
            }
            val rules = intent.getStringExtra("rules")!!
            webView.loadDataWithBaseURL("", rules, "text/html", "utf-8", "")
        }
    }

    companion object {
        fun newInstance(context: Context, equityId: Long, rules: String): Intent {
            val intent = Intent(context, RedPacketUsageActivity::class.java)
            intent.putExtra("equityId", equityId)
            intent.putExtra("rules", rules)
            return intent
        }
    }
}
