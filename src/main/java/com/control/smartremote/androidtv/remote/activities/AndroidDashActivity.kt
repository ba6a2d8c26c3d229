/*
 * Gives subclasses a fixed header above a replaceable content area. onCreate installs the dash
 * layout through the View overload of setContentView and records its header views. The Int
 * overload then only swaps the children of subLayout, so subclasses must call super.onCreate
 * before setting their own layout.
 */
package com.control.smartremote.androidtv.remote.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.smartremote.control.androidtv.R

open class AndroidDashActivity : AppCompatActivity() {

    var contentLayoutRef: FrameLayout? = null
    var contentLayout: FrameLayout? = null
    var headerViews: HeaderViews? = null
    var viewCache:MutableMap<Int,View?> = mutableMapOf()

    /**
     * getOrPut treats a stored null as absent, so a lookup that found nothing is tried again on
     * the next call.
     */
    open fun findCachedViewById(resId: Int): View? = viewCache.getOrPut(resId) { findViewById(resId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        val header = HeaderViews(this)
        this.headerViews = header
        val view = View.inflate(header.activity, R.layout.activity_android_dash, null)
        header.btnBack = view.findViewById<TextView>(R.id.btnBack)
        header.textTitle = view.findViewById<TextView>(R.id.textTitle)
        header.btnReloadDevice = view.findViewById<TextView>(R.id.btnReloadDevice)
        setContentView(view)
    }

    // Inflates the given layout into the sub layout below the header
    override fun setContentView(layoutResID: Int) {
        val li: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        (findCachedViewById(R.id.subLayout) as FrameLayout?)
            .apply { contentLayoutRef = this }
            .apply { contentLayout = this }?.apply {
                // Clearing first keeps a single content view; when no subLayout is found, nothing
                // is inflated and contentLayout stays null.
                removeAllViews()
                addView(li.inflate(layoutResID, null))
            }
    }


}
