package com.sydatra.mz;

import java.util.List;

/** The words the user has searched for, kept across starts. */
public interface SearchHistoryService {
    void addSearchKeyWord(String keyWord);

    /** Newest first, each word once. */
    List<String> getSearchKeyWords();
}
