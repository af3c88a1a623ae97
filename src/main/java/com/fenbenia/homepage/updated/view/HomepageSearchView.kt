/*
 * Wraps an inflated EditText and a clear button in a horizontal row. One TextWatcher, created in
 * init and kept in a field, shows the clear button only while there is text and hands the full
 * text of every edit to the text callback. Both callbacks are set together through
 * setTextChangeCallback. destroyView detaches that same watcher and drops both callbacks, so later
 * edits reach nobody.
 */
package com.fenbenia.homepage.updated.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.TalteVo.R

/**
 * Search box of the homepage sub pages: every edit hands the whole text to the text callback, the
 * clear button empties the box.
 */
class HomepageSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val input: EditText
    private val clear: View
    private val watcher: TextWatcher
    private var textChangCallback: ((String) -> Unit)? = null
    private var hintChangeCallback: ((String) -> Unit)? = null

    private fun textWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as empty: the button hides and the callback gets "".
            val text = s?.toString() ?: ""
            clear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            textChangCallback?.invoke(text)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.layout_homepage_search_view, this)
        input = findViewById<EditText>(R.id.et_search_content)!!
        clear = findViewById<View>(R.id.layout_search_clear)!!
        // Clearing goes through setText, so the watcher runs with "" and the owner hears the
        // cleared text as an ordinary edit.
        clear.setOnClickListener { input.setText("") }
        watcher = textWatcher()
        input.addTextChangedListener(watcher)
    }

    fun setSearchHint(hint: String) {
        input.hint = hint
        // The hint callback fires only for hints set through this method, and only once a callback
        // has been registered.
        hintChangeCallback?.invoke(hint)
    }

    fun setTextChangeCallback(textChangCallback: (String) -> Unit, hintChangeCallback: (String) -> Unit) {
        this.textChangCallback = textChangCallback
        this.hintChangeCallback = hintChangeCallback
    }

    fun destroyView() {
        input.removeTextChangedListener(watcher)
        textChangCallback = null
        hintChangeCallback = null
    }
}
