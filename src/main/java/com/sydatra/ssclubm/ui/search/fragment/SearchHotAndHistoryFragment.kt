/*
 * Shows the words from SearchHistoryService as a plain list. The list is rebuilt when the view is
 * created and again each time the fragment is shown after being hidden, so words saved meanwhile
 * appear. A tap passes the tapped word to the host's search, so the host must be SearchActivity.
 */
package com.sydatra.ssclubm.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.sydatra.mz.BaseFragment
import com.sydatra.mz.FragmentSearchHistoryHotBinding
import com.sydatra.mz.SearchHistoryService
import com.sydatra.mz.ServiceLocator
import com.sydatra.ssclubm.R
import com.sydatra.ssclubm.ui.search.SearchActivity

/** The saved search words; tapping one searches it again. */
class SearchHotAndHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchHistoryHotBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_history_hot, container, false)
        binding.lvHistory.setOnItemClickListener { parent, _, position, _ ->
            (activity as SearchActivity).search(parent.getItemAtPosition(position) as String)
        }
        showHistory()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding and showing does not recreate the view, so this reload is what picks up new
        // words.
        if (!hidden) showHistory()
    }

    private fun showHistory() {
        val words = ServiceLocator.get(SearchHistoryService::class.java).searchKeyWords
        // A new adapter is built on each call instead of updating the old one.
        binding.lvHistory.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, words)
    }

    companion object {
        fun newInstance() = SearchHotAndHistoryFragment()
    }
}
