/*
 * Carries the List<ChapterModel> type past erasure, so Gson can deserialize cached chapter lists.
 */
package com.mileria.vocabulary.utility;

import com.google.gson.reflect.TypeToken;
import com.mileria.vocabulary.models.ChapterModel;

import java.util.List;

class ChapterListType extends TypeToken<List<ChapterModel>> {
    public ChapterListType() {
    }
}
