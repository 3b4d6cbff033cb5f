/*
 * Acts as a launch screen that settles privacy consent and then opens MainActivity after a pause.
 * ComplianceGuidelinesService picks one of two callbacks. Every path that proceeds ends in
 * startLazyMainActivity, whose job the caller must start explicitly.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.base.BaseDialog
import com.elrodex.unisearch.dialog.PrivacyDialog
import com.elrodex.unisearch.reform.ComplianceGuidelinesService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirstActivity : BaseActivity() {


    /**
     * Because of CoroutineStart.LAZY, the job does nothing until start() is called, and each call
     * returns a new job. It runs in lifecycleScope, so if the activity is destroyed during the
     * 2000 ms wait, the job is cancelled and MainActivity is not opened.
     */
    fun startLazyMainActivity()= lifecycleScope.launch(start = CoroutineStart.LAZY){

        delay(2000)
        startActivity<MainActivity>()
        // Removes this screen from the back stack, so back from MainActivity does not return here.
        finish()

    }

    override fun getDataBindingConfig()= DataBindingConfig(R.layout.activity_first,BR.firstViewModel,firstViewModel)


    private val firstViewModel:FirstViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val guidelinesService=ComplianceGuidelinesService()

        // The first callback starts the SDKs agreed to earlier and the delayed launch. The second
        // shows the privacy dialog: accepting records consent before the launch, declining
        // finishes this activity.
        guidelinesService.guidellines(
                {
                    initPrivacy()
                    startLazyMainActivity().start()
                }
                ,
                {
                    val dialog: BaseDialog = PrivacyDialog(
                                    {
                                        initPrivacy()
                                        setPrivacy(true)
                                        startLazyMainActivity().start()
                                    } , {finish()}
                            )
                    dialog.show(supportFragmentManager) }
        )

    }


}
