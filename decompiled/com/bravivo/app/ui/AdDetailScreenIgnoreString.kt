/*
 * Shared string callback that discards its argument and does nothing.
 */
package com.bravivo.app.ui

import kotlin.jvm.internal.Lambda

internal object AdDetailScreenIgnoreString : Lambda(1), (String) -> Unit { override fun invoke(it: String) {} }
