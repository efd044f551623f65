/*
 * Builds a preference screen by reflection over an interface annotated with @Category; the "cls"
 * argument picks the interface, and FeatureFlags is the default. Values are read and saved through
 * a SharedPreferencesStore for that category. Fixed token and mock app version rows come first.
 * After them comes a category with a switch for each Boolean method whose MethodDescription is
 * enabled for "pk", and a link row for each method returning another @Category type. Tapping a
 * link makes the hosting activity open a new instance of this fragment for that type.
 */
package com.alsabex.selfcare.v2.secretprefs

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import app.api.annotations.MethodDescription
import com.alsabex.fbrc.annotations.checkIfEnabledFor
import config.AppConfig
import push.PushTokenService
import logging.Logger
import preferences2.Category
import preferences.AnnotatedMethodComparator
import preferences.FeatureFlags
import preferences.PushTokenHandler
import preferences.SharedPreferencesStore
import org.koin.android.ext.android.inject
import pk.com.onic.R
import java.lang.reflect.Method

class PreferenceFragment : PreferenceFragmentCompat() {

    private val tokenService: PushTokenService by inject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        buildScreen()
    }

    fun buildScreen() {
        val context = preferenceManager.context
        // Set from the "cls" extra that a link row's intent carries.
        val argTargetClass = arguments?.getSerializable("cls") as Class<*>?
        val klass: Class<*> = argTargetClass ?: FeatureFlags::class.java
        val category = klass.getAnnotation(Category::class.java)
        // Throws IllegalArgumentException unless klass is an interface and has @Category.
        require(!(!klass.isInterface || category == null)) { "Class $klass is not an interface or lacks @Category annotation" }

        // Set before any preference is created, so keyed rows such as MOCK_APP_VERSION and the
        // switches read and save through this store.
        preferenceManager.preferenceDataStore = SharedPreferencesStore(context, category)

        val mgr: PreferenceManager = preferenceManager
        val screen: PreferenceScreen = mgr.createPreferenceScreen(context)

        val tokenPref = Preference(context, null).apply {
            title = "FCM/HCM token"
            summary = tokenService.currentToken()
            isIconSpaceReserved = false
            onPreferenceClickListener = PushTokenHandler(context, this)
        }
        val mockAppVersionEditor = EditTextPreference(context, null)
        mockAppVersionEditor.apply {
            title = "Mock App Version Editor"
            summary = "Set mock app version, leave blank to use default app version"
            isIconSpaceReserved = false
            key = "MOCK_APP_VERSION"
            dialogTitle = "Set mock app version"
            // Shows APP_VERSION up to its first "-"; for example "1.2.3-debug" gives "Default:
            // 1.2.3".
            dialogMessage = "Default: " + AppConfig().APP_VERSION.split("-".toRegex()).toTypedArray()[0]
        }
        screen.addPreference(tokenPref)
        screen.addPreference(mockAppVersionEditor)

        val sub = PreferenceCategory(context, null)
        val subtitle = klass.getAnnotation(Category::class.java)
        sub.title = subtitle.name
        sub.isIconSpaceReserved = false
        // Keeps children in the order they are added, which is the comparator's method order.
        sub.isOrderingAsAdded = true
        screen.addPreference(sub)


        val methods: Array<Method> = klass.methods
        val compareByPriority = AnnotatedMethodComparator<Method>()
        methods.sortWith(compareByPriority)
        for (method in methods.asList()) {
            val toggle = method.getAnnotation(MethodDescription::class.java)
            // This check runs first, so a method returning a @Category type becomes a link even if
            // it also has a MethodDescription.
            val nestedCategory = method.returnType.getAnnotation(Category::class.java)
            if (nestedCategory != null) {
                Logger.debug("Got nested category: ${nestedCategory.name}")

                val nestedMethods = method.returnType.methods
                val methodsInNestedCategory = nestedMethods.filter { m ->
                    val t = m.getAnnotation(MethodDescription::class.java)
                    t != null && t.countries.checkIfEnabledFor("pk")
                }.count()
                // A link is added only if at least one nested method would show for "pk", so empty
                // sub-screens are hidden.
                val hasVisibleMethods = methodsInNestedCategory > 0

                if (hasVisibleMethods) {
                    val p: Preference = Preference(context, null)
                    p.title = nestedCategory.name
                    p.summary = nestedCategory.desc
                    // Setting a fragment name makes a tap call the activity's
                    // onPreferenceStartFragment.
                    p.fragment = PreferenceFragment::class.qualifiedName
                    p.intent = Intent().putExtra("cls", method.returnType)
                    p.isIconSpaceReserved = false
                    sub.addPreference(p)
                }
            } else if (toggle != null && toggle.countries.checkIfEnabledFor("pk")) {
                // Only primitive boolean return types get a switch; other annotated methods add
                // nothing.
                if (method.returnType == Boolean::class.javaPrimitiveType) {
                    val p = SwitchPreferenceCompat(context, null).apply {
                        key = toggle.key
                        // An empty annotation title falls back to the method name.
                        title = if (toggle.title.isEmpty()) method.name else toggle.title
                        summary = toggle.summary
                        setDefaultValue(toggle.defaultVal)
                        isIconSpaceReserved = false
                    }
                    sub.addPreference(p)
                }
            }
        }
        // Assigning replaces the displayed screen, which is how the rebuild after a reset takes
        // effect.
        preferenceScreen = screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_preference, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        when (item.itemId) {
            R.id.menu_reset -> {
                // The cast holds because buildScreen always installs a SharedPreferencesStore.
                val dataStore: SharedPreferencesStore = preferenceManager.preferenceDataStore as SharedPreferencesStore
                Logger.info("Resetting ${dataStore.keyPrefix.substringBefore("_")}")
                // Clearing removes every stored value, so each switch falls back to its annotation
                // default.
                dataStore.prefs.edit().clear().apply() // restore defaults
                Toast.makeText(requireContext(), R.string.msg_reset_notice, Toast.LENGTH_LONG).show()
                // Rebuilt so the rows show the cleared values.
                buildScreen()
                handled = true
            }
            android.R.id.home -> {
                // Finishes the activity rather than popping one screen, so the close icon exits
                // every nested level.
                requireActivity().finish()
                handled = true
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }
}
