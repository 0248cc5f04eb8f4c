package com.syvonix.lib.applet.input.textarea

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The EditText the native input and textarea components are built on.
 */
open class BaseEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
