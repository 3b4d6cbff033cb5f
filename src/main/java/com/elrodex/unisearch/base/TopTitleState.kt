package com.elrodex.unisearch.base

data class TopTitleState(
    val id: Int,
    val title: String,
    val thumbNum: Int,//点赞数量

    ){
    fun getNewTitle(): String {
        // Any '#' in the title drops its first character: "#news" becomes "news".
        return if(title.contains("#")){
            title.substring(1)
        }else{
            title
        }
    }
}
