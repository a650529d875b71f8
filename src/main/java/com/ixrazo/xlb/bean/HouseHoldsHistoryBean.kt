package com.ixrazo.xlb.bean

import java.io.Serializable

/**
 * 租户历史
 * // create_erp_user_id(int): 用户ID
// create_by(str): 更新人
// create_time(str): 更新时间
// field_name(str): 修改字段中文名
// before_change(str): 变更前
// after_change(str): 变更后
// research_basis(str): 调研依据
// research_material(list): 调研资料图片地址,可能为 None
 */
data class HouseHoldsHistoryBean(
    val after_change: String,
    val before_change: String,
    val create_by: String,
    val create_time:String,
    val id: Int,
    val community_id: Int,
    val create_erp_user_id: Int,
    val field_name: String,
    val research_basis: String?,
    val research_material: List<String>?,
    val research_material_files: List<FileBean>?,  //可能为null
): Serializable
