/*
 * Holds the login form and sends each login request through DataRepository inside viewModelLaunch.
 * The SMS-code request answers on smsCode. The code, WeChat and one-tap logins all answer on
 * loginUser, so one observer handles every login. phone and code start as empty strings, so their
 * notN reads never throw.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.SMSBean
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class LoginViewModel : BaseViewModel() {
    //输入框内容，由布局里的监听写入
    val phone = State("")
    val code = State("")

    val smsCode: MutableResult<ApiResponse<SMSBean>> = MutableResult()

    /**
     * Every way of logging in answers here.
     */
    val loginUser: MutableResult<ApiResponse<UserInfoState>> = MutableResult()

    fun getSmsCode() {
        viewModelLaunch {
            DataRepository.instance.getSmsCode(phone.notN) { smsCode.postValue(it) }
        }
    }

    fun smsPhoneLogin() {
        viewModelLaunch {
            DataRepository.instance.smsPhoneLogin(phone.notN, code.notN) { loginUser.postValue(it) }
        }
    }

    fun wxLogin(wxCode: String) {
        viewModelLaunch {
            DataRepository.instance.requestWxLogin(wxCode) { loginUser.postValue(it) }
        }
    }

    fun fastLogin(loginToken: String) {
        viewModelLaunch {
            DataRepository.instance.fastLogin(loginToken) { loginUser.postValue(it) }
        }
    }
}
