/*
 * Holds two non-null mutable integer lists, owner and invited, with no behaviour.
 */
package com.renrorex.ims.network.bean.project

import java.util.ArrayList

data class ProjectList(var owner: ArrayList<Int>, var invited: ArrayList<Int>)
