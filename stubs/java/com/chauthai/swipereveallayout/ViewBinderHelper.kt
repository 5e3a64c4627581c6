// Stand-in for SwipeRevealLayout's ViewBinderHelper (not served by the registries): keeps each row's open state by
// id across recycling, and with openOnlyOne closes the other rows when one opens.
package com.chauthai.swipereveallayout

class ViewBinderHelper {
    private val openIds = mutableSetOf<String>()
    private val layouts = mutableMapOf<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.entries.removeAll { it.value == layout }
        layouts[id] = layout
        layout.onStateChanged = { opened ->
            if (!opened) openIds.remove(id)
            else {
                if (openOnlyOne) {
                    layouts.values.filter { it != layout && it.isOpened }.forEach { it.close(true) }
                    openIds.clear()
                }
                openIds.add(id)
            }
        }
        if (id in openIds) layout.open(false) else layout.close(false)
    }
}
