/*
 * Plain data for one user action: the action's details plus a singly linked chain of view nodes,
 * walked from the outermost view through child links.
 */
package z5

/** What a user did ([actionDetails]) and on which chain of views ([viewNode], outermost first). */
data class ClickStreamActivity(val actionDetails: ActionDetails, val viewNode: ViewNode?)

data class ActionDetails(
    val identifier: String,
    val identifierType: String,
    val resId: Int?,
    val actionType: String,
    val value: Any?
)

/** One view in a chain; [child] is the next view inside it. */
class ViewNode {
    var name: String? = null
    var child: ViewNode? = null
}
