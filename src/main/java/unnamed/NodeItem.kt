package unnamed

import com.chad.library.adapter.base.entity.node.BaseNode

/** A row of a BRVAH node tree. */
typealias NodeItem = BaseNode
