package com.dallaren.android.ef.song

import io.reactivex.Observable

/**
 * A paged request: the subclass loads one page; the caller picks the page size and either one
 * page or a range of pages, which are then loaded one after another, each page's response
 * emitted in turn. SongListPager, AlbumFollowSongList and the
 * play-list view models use it.
 */
abstract class PageSequence<T> {
    private var pageSize = 20
    private var startPage = -1
    private var endPage = -1

    abstract fun loadPage(pageNo: Int, pageSize: Int): Observable<T>

    fun setPageSize(size: Int): PageSequence<T> = apply { pageSize = size }

    fun setSinglePage(page: Int): PageSequence<T> = setPageRange(page, page)

    fun setPageRange(start: Int, end: Int): PageSequence<T> = apply {
        startPage = start
        endPage = end
    }

    /** Null when no page, or an empty range, was set. */
    fun buildObservable(): Observable<T>? {
        if (startPage < 0 || endPage < startPage) {
            return null
        }
        return Observable.range(startPage, endPage - startPage + 1)
            .concatMap { loadPage(it, pageSize) }
    }
}
