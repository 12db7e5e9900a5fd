/*
 * Shows the home list's status as an overlay with four states: hidden, no data, loading and error.
 * updateStatus maps each HomeListStatus to a show method. Each show method first calls hideAll,
 * which makes the container visible and hides every child, so only one child is shown at a time.
 * initConfig sends the no-data and retry clicks to an IHomeLoading. When it is null, or initConfig
 * is never called, those clicks do nothing.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solbevio.allstudy.R
import com.solbevio.allstudy.ui.status.CommonStatusErrorView
import com.solbevio.allstudy.ui.status.CommonStatusLoadingView
import shared.core.kit.AppEnv

class HomeStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    private val mRootView = R.layout.layout_home_loading_view

    init {
        View.inflate(context, mRootView, this)
    }

    /**
     * Despite its name, this also makes the container visible, so a show call works after NONE has
     * hidden it.
     */
    private fun hideAll(){
        isVisible =true
        findViewById<HomeNoLearnView>(R.id.mHomeNoData).isVisible = false
        findViewById<HomeNoLearnChnView>(R.id.mHomeNoDataChn).isVisible = false
        findViewById<CommonStatusLoadingView>(R.id.mHomeLoading).isVisible = false
        findViewById<CommonStatusErrorView>(R.id.mHomeError).isVisible = false
    }

    private fun showError(){
        hideAll()
        findViewById<CommonStatusErrorView>(R.id.mHomeError).isVisible = true

    }

    private fun showLoading(){
        hideAll()
        findViewById<CommonStatusLoadingView>(R.id.mHomeLoading).isVisible = true

    }
    private fun showNoData(){
        hideAll()
        // The Chinese-region variant is chosen when AppEnv.isChina() is true.
        if(AppEnv.isChina()){
            findViewById<HomeNoLearnChnView>(R.id.mHomeNoDataChn).isVisible = true
        }else{
            findViewById<HomeNoLearnView>(R.id.mHomeNoData).isVisible = true
        }
    }


    fun initConfig(loading: IHomeLoading?){
        // Only the non-China no-data view gets a click listener here; mHomeNoDataChn gets none.
        findViewById<HomeNoLearnView>(R.id.mHomeNoData).setOnNoDataClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                loading?.onCreateClick()
            }
        })

        findViewById<CommonStatusErrorView>(R.id.mHomeError).setOnRetryClickListener{
            loading?.onErrorClick()
        }
    }


    fun updateStatus(status: HomeListStatus){
        System.out.println("cww_status $status")
        when(status){
            HomeListStatus.NONE->{
                // NONE hides only the container and leaves the children's visibility as it was;
                // the next show call's hideAll resets them.
                isVisible = false
            }
            HomeListStatus.NO_DATA->{
                showNoData()
            }
            HomeListStatus.LOADING->{
                showLoading()
            }
            HomeListStatus.ERROR->{
                showError()
            }

        }
    }

}
