/*
 * A search screen with an input field above a container that swaps between two fragments: one for
 * hot words and history, one for the user result list. initView takes up fragments the fragment
 * manager restored by tag, or creates new ones, and shows the hot and history fragment when
 * neither is visible. A non-blank keyboard search saves the trimmed query to history and shows the
 * result list with the keyword as its arguments. Touching the field brings back the hot and
 * history fragment. onCreate sets the content view before initView, because every listener looks
 * up its views by id.
 */
package com.sydatra.ssclubm.ui.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction

import com.sydatra.mz.BaseFragment
import com.sydatra.mz.SoftInputUtils
import com.sydatra.mz.SearchHistoryService
import com.sydatra.mz.ServiceLocator
import com.sydatra.mz.ToastUtil
import com.sydatra.ssclubm.R
import com.sydatra.ssclubm.framework.base.BaseActivity
import com.sydatra.ssclubm.ui.search.fragment.SearchHotAndHistoryFragment
import com.sydatra.ssclubm.ui.search.fragment.SearchUserListFragment
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri

/**
 * 搜索界面 --搜索框
 *     --搜索结果列表
 */
@RouterUri(path = ["/search"])
class SearchActivity : BaseActivity() {

    private lateinit var mContext: Context

    private var searchHotAndHistoryWordFragment: SearchHotAndHistoryFragment? = null

    private var searchUserListFragment: SearchUserListFragment? = null

    /**
     * The fragment shown in fl_container. switchFragment hides it before another is shown, so it
     * must always point at the visible one.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * On first use the target is added under its class name as tag, which is what initView looks
     * up after recreation. Later calls hide the current fragment and show the target.
     */
    private fun switchFragment(targetFragment: BaseFragment, keyword: String?) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (!targetFragment.isAdded) {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.add(
                findViewById<FrameLayout>(R.id.fl_container).id,
                targetFragment,
                targetFragment.javaClass.name
            )
        } else {
            // Reaching here means this method added the target earlier, or it was restored, so
            // currentFragment was set by then.
            transaction.hide(currentFragment!!).show(targetFragment)
        }
        currentFragment = targetFragment
        // Arguments are replaced only for a non-empty keyword, so a null or empty keyword leaves
        // the fragment's earlier bundle in place.
        if (!TextUtils.isEmpty(keyword)) {
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            targetFragment.arguments = bundle
        }
        transaction.commit()
    }

    private fun initView() {
        // After a recreation the fragment manager has restored both fragments (tagged with their
        // class names) and which one shows, so those are taken up instead of new ones.
        searchHotAndHistoryWordFragment = supportFragmentManager.findFragmentByTag(SearchHotAndHistoryFragment::class.java.name)
                as SearchHotAndHistoryFragment? ?: SearchHotAndHistoryFragment.newInstance()
        searchUserListFragment = supportFragmentManager.findFragmentByTag(SearchUserListFragment::class.java.name)
                as SearchUserListFragment? ?: SearchUserListFragment.newInstance()
        // The first fragment that is added and not hidden wins. Null means nothing was restored,
        // so the hot and history fragment is shown first.
        currentFragment = listOf(searchHotAndHistoryWordFragment!!, searchUserListFragment!!).firstOrNull { it.isAdded && !it.isHidden }
        if (currentFragment == null) switchFragment(searchHotAndHistoryWordFragment!!, null)
        findViewById<EditText>(R.id.et_input_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled. Blank input shows a toast and falls through
                // to return false, just like other actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_input_search).text.trim())) {
                        SoftInputUtils.hideSoftInput(findViewById<EditText>(R.id.et_input_search))
                        // The same trimmed text is saved and passed on. For example, "  abc " is
                        // stored in history and searched as "abc".
                        ServiceLocator.get(SearchHistoryService::class.java).addSearchKeyWord(findViewById<EditText>(R.id.et_input_search).text.toString().trim())
                        switchFragment(
                            searchUserListFragment!!,
                            findViewById<EditText>(R.id.et_input_search).text.toString().trim()
                        )
                        return true
                    } else {
                        ToastUtil.show( mContext,"请输入搜索关键词")
                    }
                }
                return false
            }
        })
        findViewById<EditText>(R.id.et_input_search).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // On finger lift the field is made focusable again and the hot and history list
                // returns. Returning false lets the EditText still handle the touch itself.
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<EditText>(R.id.et_input_search).isFocusable = true
                    findViewById<EditText>(R.id.et_input_search).isFocusableInTouchMode = true
                    switchFragment(searchHotAndHistoryWordFragment!!, null)
                }
                return false
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Public entry that fills the field and shows the results for keyWord. Unlike the editor
     * action, it neither trims nor records history, and an empty keyWord keeps the result
     * fragment's previous arguments.
     */
    fun search(keyWord: String) {
        SoftInputUtils.hideSoftInput(findViewById<EditText>(R.id.et_input_search))
        findViewById<EditText>(R.id.et_input_search).setText(keyWord)
        switchFragment(searchUserListFragment!!, keyWord)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Set before initView, since the blank-input toast uses it.
        mContext=this
        ImmersionBar.with(this).titleBar(findViewById<ConstraintLayout>(R.id.cl_search))
            .statusBarDarkFont(true, 0.2f).init()
        initView()
    }
}
