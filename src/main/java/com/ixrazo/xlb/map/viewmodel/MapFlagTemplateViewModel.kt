package com.ixrazo.xlb.map.viewmodel

import com.ixrazo.xlb.bean.TemplateAreaBean
import com.kunminx.architecture.domain.message.MutableResult

//模版数据
class MapFlagTemplateViewModel : BaseViewModel() {
    /**
     * 模版数据
     */
    //全部信息
    val templateAreaAllList = MutableResult<List<TemplateAreaBean>>()

    //省 列表
    val templateProvinceList: MutableList<TemplateAreaBean> = ArrayList()
}
