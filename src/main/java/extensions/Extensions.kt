package extensions

import android.content.Context
import android.widget.Toast
import app.navigation.FragmentFactory
import app.support3.ChatLauncher
import org.koin.java.KoinJavaComponent
import session2.SessionStore

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Opens live chat on the given topic (the chat department) from the activity that hosts the
 * screens. The tags and fields are not passed on: the chat stand-in has no visitor tags or fields.
 */
fun FragmentFactory.openChat(topic: String, tags: List<String>, fields: Map<String, String>) {
    val context = this as? Context ?: return
    val session = KoinJavaComponent.get<SessionStore>(SessionStore::class.java)
    ChatLauncher(context, session).startChat(topic, session.accessToken, context)
}
