package com.elrodex.unisearch.base

data class TopTitleState(
    val id: Int,
    val title: String,
    val thumbNum: Int,//点赞数量

    ){
    fun getNewTitle(): String {
        // A leading '#' is dropped: "#news" becomes "news".
        return if(title.startsWith("#")){
            title.substring(1)
        }else{
            title
        }
    }
}
