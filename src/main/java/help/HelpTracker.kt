package help

/**
 * Analytics hooks for the help centre screens. Each method records one user action or screen load.
 */
interface HelpTracker {
    /**
     * Track when the main help page has been viewed.
     */
    fun onHelpPageLoaded()

    /**
     * Track when a faq is clicked from the dynamic list on the support page.
     *
     * @param id id of the clicked question
     * @param idType what the ID type refers to in Zendesk
     */
    fun onDynamicFaqClicked(id: Long, idType: String)

    /**
     * Track when the "need more help" option has been clicked
     *
     * @param id the ID of the article being viewed
     * @param name the name of the article being viewed, may be null
     */
    fun onNeedMoreClicked(id: Long, name: String?)

    /**
     * Track when a help category is clicked
     *
     * @param id the ID of the clicked category
     * @param name the title of the clicked category
     */
    fun onCategoryClicked(id: Long, name: String?)

    /**
     * Track the string searched for in the help centre
     *
     * @param query the input string typed into the search
     */
    fun onSearchSubmitted(query: String)

    /**
     * Track when a help category section is clicked
     *
     * @param id the id of the clicked section
     * @param name the title of the clicked section
     */
    fun onSectionClicked(id: Long, name: String?)

    /**
     * Track when a help article is clicked
     *
     * @param id the id of the clicked article
     * @param name the title of the clicked article
     */
    fun onArticleClicked(id: Long, name: String?)

    /**
     * Track the results returned for a user search query.
     *
     * @param results the ids of the returned results
     */
    fun onSearchResultsShown(results: List<String>)

    /**
     * Track that a section contents view has been loaded
     */
    fun onSectionLoaded()

    /**
     * Track when the search button is clicked
     */
    fun onSearchClicked()

    /**
     * Track when loading category list view
     */
    fun onCategoryLoaded()

    /**
     * Track when click the contact us button
     */
    fun onContactUsClicked()
}
