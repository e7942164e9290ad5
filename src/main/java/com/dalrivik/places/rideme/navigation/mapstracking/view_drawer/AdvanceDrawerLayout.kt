/*
 * A DrawerLayout with no added behaviour; the JvmOverloads constructors let it be inflated from
 * XML the same way as its parent.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.view_drawer

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

class AdvanceDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr)
