/*
 * Shows, as plain text rows, the users the server returns for the "keyword" fragment argument.
 * onCreateView inflates the layout, observes the result LiveData for the view's lifetime, and
 * calls load. load passes the request and that same LiveData to ApiClient.call, and each answer
 * that arrives there rebuilds the list adapter.
 */
package com.sydatra.ssclubm.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.sydatra.mz.ApiClient
import com.sydatra.mz.ApiResponse
import com.sydatra.mz.BaseFragment
import com.sydatra.mz.FragmentUserListBinding
import com.sydatra.mz.ResponseChecker
import com.sydatra.ssclubm.R
import com.sydatra.ssclubm.ui.login.bean.UserInfo

/** The users the server finds for the "keyword" argument, read each time the list is shown. */
class SearchUserListFragment : BaseFragment() {
    /**
     * Shared by load, which hands it to ApiClient.call, and the observer in onCreateView, which
     * renders whatever answer it holds.
     */
    private val result = MutableLiveData<ApiResponse<Array<UserInfo>>>()
    private lateinit var binding: FragmentUserListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_list, container, false)
        result.observe(viewLifecycleOwner) { answer ->
            val users = (if (ResponseChecker.check(context, answer)) answer.data else null) ?: emptyArray()
            binding.lvUser.emptyView = binding.tvEmpty
            binding.lvUser.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                users.map { getString(R.string.text_search_user_item, it.name, it.id) })
        }
        load()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Queries again whenever the fragment becomes visible, so the list follows the current
        // keyword argument.
        if (!hidden) load()
    }

    private fun load() {
        ApiClient.call("lv2/makeFriendCard/getCardById", true, mapOf("keyword" to arguments?.getString("keyword")),
            Array<UserInfo>::class.java, result)
    }

    companion object {
        fun newInstance() = SearchUserListFragment()
    }
}
