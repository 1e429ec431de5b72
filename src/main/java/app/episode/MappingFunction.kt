package app.episode

import androidx.lifecycle.MutableLiveData

// Either maps the list item at the given index, or maps the input and posts it to the live data.
class MappingFunction private constructor(
    private val list: List<Any?>?,
    private val liveData: MutableLiveData<Any?>?,
    private val transform: (Any?) -> Any?,
) : (Any?) -> Any? {

    constructor(list: List<Any?>, transform: (Any?) -> Any?)
        : this(list, null, transform)

    constructor(liveData: MutableLiveData<Any?>, transform: (Any?) -> Any?)
        : this(null, liveData, transform)

    /**
     * In list mode the argument must be an Int index. In LiveData mode it sets value directly,
     * which needs the main thread, and returns Unit.
     */
    override fun invoke(index: Any?): Any? = if (list != null) {
        transform(list[index as Int])
    } else {
        liveData?.value = transform(index)
        Unit
    }
}
