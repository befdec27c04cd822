/*
 * Response body that adds project lists, per-project rules and upgrade status to BaseResponse;
 * projectList and projectTop share the ProjectList type.
 */
package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

data class ProjectSortData(var projectList: ProjectList,
                           var projectInternal: List<ProjectAllRule>,
                           var upgradeStatus: UpgradeInfo,
                           var projectTop: ProjectList)
    : BaseResponse()
