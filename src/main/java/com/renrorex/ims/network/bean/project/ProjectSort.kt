/*
 * Holds two integer lists typed as read-only List, unlike the ArrayList fields of ProjectList.
 */
package com.renrorex.ims.network.bean.project

data class ProjectSort(var ownProject: List<Int>, var invitedProject: List<Int>)
