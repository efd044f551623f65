/*
 * One ViewModel for the help-centre screens. fetchCategories loads the category tree once and
 * caches it. Sections and cached articles are then served from that cache, and only articles
 * missing from it hit the repo. Results go out through BehaviorSubjects for states that a later
 * screen must still see, PublishSubjects for one-off clicks and navigation, and LiveData for
 * progress and contact-us data. onCleared drops every subscription that is still running.
 */
package com.alsabex.selfcare.v2.faq.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.content.Category
import app.help.article.ZendeskArticle
import app.helpcenter.ArticlePageHolder
import app.helpcenter.ContactUsResp
import app.helpcenter.SectionItem
import app.helpcenter.SupportSessionState
import com.alsabex.selfcare.v2.faq.repo.FaqRepo
import help.HelpTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pk.com.onic.R

/**
 * Shared by the help-centre screens (categories, sections, article, contact us) of one activity.
 */
class FaqViewModel(private val repo: FaqRepo, @JvmField val analytics: HelpTracker) : ViewModel() {

    sealed class State {
        class Loaded(val categories: List<Category>) : State()
        object Empty : State()
    }

    sealed class UiState {
        class Loaded(val list: List<SectionItem>) : UiState()
        object Empty : UiState()
    }

    /**
     * Holds the repo subscriptions; cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Empty until fetchCategories succeeds; loadSections and loadArticle read only from this
     * cache.
     */
    private var categories: List<Category> = emptyList()

    /**
     * Progress visibility for the category load, posted as View.VISIBLE or View.GONE.
     */
    val events = MutableLiveData<Int>()
    val progressVisibility = MutableLiveData<Int>()
    val progressBarVisibility = MutableLiveData<Int>()
    val contactUsCard = MutableLiveData<ContactUsResp>()
    val showErrorDialog = MutableLiveData<Boolean>()

    /**
     * BehaviorSubjects replay their latest state, so a screen that subscribes later still gets the
     * last result.
     */
    val categoriesState: BehaviorSubject<State> = BehaviorSubject.create()
    val state: BehaviorSubject<UiState> = BehaviorSubject.create()
    /**
     * PublishSubjects deliver only to current subscribers; an event sent with nobody subscribed is
     * lost.
     */
    @JvmField
    val categorySelected: PublishSubject<Long> = PublishSubject.create()
    @JvmField
    val articleSelected: PublishSubject<ArticlePageHolder> = PublishSubject.create()
    @JvmField
    val sectionsWithIdSubject: PublishSubject<Pair<Int, List<SectionItem>>> = PublishSubject.create()
    @JvmField
    val supportSessionUpdated: PublishSubject<SupportSessionState> = PublishSubject.create()
    @JvmField
    val navigationEvents: PublishSubject<Int> = PublishSubject.create()
    val errorEvents: PublishSubject<Boolean> = PublishSubject.create()
    val error: PublishSubject<Boolean> = PublishSubject.create()
    val contactUsEvents: PublishSubject<Boolean> = PublishSubject.create()
    val contactUsClick: PublishSubject<Boolean> = PublishSubject.create()
    val openContactUsPage: PublishSubject<Boolean> = PublishSubject.create()
    val sectionClick: PublishSubject<Unit> = PublishSubject.create()
    val articleDetail: PublishSubject<ZendeskArticle> = PublishSubject.create()

    /**
     * Read-only Observable views of the subjects above.
     */
    val expandSection: Observable<Pair<Int, List<SectionItem>>> get() = sectionsWithIdSubject
    val openArticle: Observable<ArticlePageHolder> get() = articleSelected
    val createTicket: Observable<Int> get() = navigationEvents
    val contactItemClicks: Observable<SupportSessionState> get() = supportSessionUpdated

    /**
     * No schedulers are set here, so postValue is used because it works from whatever thread the
     * repo emits on.
     */
    fun fetchCategories() {
        disposables.add(repo.getApiData()
            .doOnSubscribe { events.postValue(View.VISIBLE) }
            .doFinally { events.postValue(View.GONE) }
            .subscribe({
                categories = it
                // An empty list is reported as Empty, just like a failure, but only a failure also
                // emits errorEvents.
                categoriesState.onNext(if (it.isEmpty()) State.Empty else State.Loaded(it))
            }, {
                categoriesState.onNext(State.Empty)
                errorEvents.onNext(true)
            }))
    }

    fun loadSections(categoryId: Long) {
        // An unknown id, or a call before the categories have loaded, finds no sections and gives
        // UiState.Empty.
        val sections = categories.firstOrNull { it.id == categoryId }?.sections.orEmpty()
        val items = sections.map { section ->
            SectionItem(section.id, section.name, false, null, section.articles.map {
                SectionItem(it.id, it.name, false, it, emptyList(), R.layout.row_nested_articles_layout)
            }, R.layout.row_sections_list_layout)
        }
        // Delivered after the asking screen has resumed: the screens drop states that arrive before.
        AndroidSchedulers.mainThread().scheduleDirect { state.onNext(if (items.isEmpty()) UiState.Empty else UiState.Loaded(items)) }
    }

    fun loadArticle(id: Long) {
        // Searches the articles of every cached section; a hit is emitted at once, on the calling
        // thread, without a network call.
        val cached = categories.flatMap { it.sections.orEmpty() }.flatMap { it.articles }.firstOrNull { it.id == id }
        if (cached != null) {
            articleDetail.onNext(cached)
            return
        }
        // Only articles not in the cache are fetched from the repo; a failure emits true on error.
        disposables.add(repo.getArticle(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressBarVisibility.value = View.VISIBLE }
            .subscribe({ articleDetail.onNext(it) }, { error.onNext(true) }))
    }

    /**
     * The contact-us card is fetched on the io scheduler and delivered on the main thread; the
     * progress view stays visible until the call ends either way.
     */
    fun loadContactUs() {
        disposables.add(repo.getContactUs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.value = View.VISIBLE }
            .doFinally { progressVisibility.value = View.GONE }
            .subscribe({ contactUsCard.value = it }, { showErrorDialog.value = true }))
    }

    fun contactUsClicked() {
        analytics.onContactUsClicked()
        contactUsEvents.onNext(true)
    }

    /**
     * The contact page's footer button; recorded as a contact us click.
     */
    fun onFooterClicked() {
        // Only records the click; it emits no event.
        analytics.onContactUsClicked()
    }

    fun searchClicked() {
        analytics.onSearchClicked()
        // Emits 2053 on navigationEvents, which screens read through createTicket.
        navigationEvents.onNext(2053)
    }

    /**
     * The sections page's contact button.
     */
    fun onCloseClicked() {
        contactUsClick.onNext(true)
    }

    /**
     * The article page's contact button.
     */
    fun onBackClicked() {
        openContactUsPage.onNext(true)
    }

    override fun onCleared() {
        // Drops running repo subscriptions, so no result can reach the subjects after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
