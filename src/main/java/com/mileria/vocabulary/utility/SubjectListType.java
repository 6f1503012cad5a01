/*
 * Carries the List<SubjectModel> type past erasure, so Gson can deserialize cached subject lists.
 */
package com.mileria.vocabulary.utility;

import com.google.gson.reflect.TypeToken;
import com.mileria.vocabulary.models.SubjectModel;

import java.util.List;

class SubjectListType extends TypeToken<List<SubjectModel>> {
    public SubjectListType() {
    }
}
