/*
 * Shows the profile as a list that ProfileRenderer draws from the view model's states, and routes
 * the screen's actions. The view model's events stream drives the progress bar and the rendering.
 * Its actions stream is forwarded to the host's ActionListener. A ProfileActionHandler attached to
 * the handler scope maps user actions to logout, picture picking, settings updates and reloads. A
 * picked or removed picture comes back through onImageSelected and is passed to the view model.
 */
package com.alsabex.selfcare.ui.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics4.ProfileEventSink
import app.navigation.FragmentFactory
import app.api.action.ActionListener
import app.databinding.AbstractProfileBinding
import app.profile.actions.ProfileActionHandler
import app.profile.actions.LogoutOnDeactivate
import app.connection.ConnectionHandler
import app.transport.HttpTransportManager
import org.koin.android.ext.android.get
import app.support.ui.ImagePickerFragment
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel.ProfileState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import profile.render.ProfileDetailStrategy
import profile.render.ProfileRenderer
import scopes.attach
import scopes.handlerScope
import java.io.File

/**
 * Profile tab (screen 1016): the profile quilt page, its actions and the profile picture.
 */
class IntlProfileFragment : ImagePickerFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shared with the detail strategy and with the action callbacks below.
     */
    val profileViewModel by viewModel<ProfileViewModel>()
    val requestTracker: ProfileEventSink by inject()
    /** Opens the screens the profile links to (the hosting activity, when it is a FragmentFactory). */
    @JvmField var fragmentProvider: FragmentFactory? = null
    private val userPreferences by inject<UserPreferences>()
    /**
     * Holds the events and actions subscriptions and is cleared when the view is destroyed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created once with the fragment, but bound to the new binding's views every time a view is
     * created.
     */
    private val renderer = ProfileRenderer()
    private lateinit var binding: AbstractProfileBinding
    private var actionListener: ActionListener? = null

    override fun getToolbarTitle(): String = getString("screen_profile")

    override fun getScreenName(): String = "IntlProfileFragment"

    override fun getLinkUrl(): String = "IntlProfileFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host isn't an ActionListener; view model actions are then dropped.
        actionListener = context as? ActionListener
        fragmentProvider = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.intl_layout_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.rvData = binding.profileList
        renderer.srlRefresh = binding.swipeLayout
        renderer.toolbarTitle = binding.toolbarBinding.titleText
        // An unchecked cast that lets the detail strategy render ProfileState values.
        renderer.setStrategy(ProfileDetailStrategy(profileViewModel) as profile.render.ProfileSectionStrategy<in ProfileState>)
        binding.swipeLayout.setOnRefreshListener { profileViewModel.fetchData() }

        // The four callbacks, in order, log out, open the picture picker, apply a settings option
        // and reload the profile.
        handlerScope.attach(
            ProfileActionHandler(
                {
                    // The server ends the session first (its request carries the session); the local data is cleared
                    // when that call is done.
                    get<ConnectionHandler>().registerObserver(LogoutOnDeactivate(requireActivity(), userPreferences), null)
                    get<HttpTransportManager>().deactivate()
                },
                { showImagePicker(true) },
                { profileViewModel.updateSettingsOptions(it) },
                { profileViewModel.fetchData() },
            ), this
        )

        // Handled on the main thread because every branch touches views. Loaded hides the progress
        // bar before rendering, a language change reloads, and any other state only hides the
        // progress bar.
        disposables.add(profileViewModel.events.observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                is ProfileState.Loading -> binding.profileProgress.visibility = View.VISIBLE
                is ProfileState.Loaded -> {
                    binding.profileProgress.visibility = View.GONE
                    renderer.render(it)
                }
                is ProfileState.LanguageChanged -> profileViewModel.fetchData()
                else -> binding.profileProgress.visibility = View.GONE
            }
        })
        // Forwarded on the main thread as well.
        disposables.add(profileViewModel.actions.observeOn(AndroidSchedulers.mainThread()).subscribe { actionListener?.dispatch(it) })
        // Both run on every view creation, so the page reloads each time the view is rebuilt.
        profileViewModel.onLanguageChanged()
        profileViewModel.fetchData()
    }

    /**
     * Both null means the user chose to remove the picture.
     */
    override fun onImageSelected(imageUri: Uri?, imagePath: String?) {
        if (imageUri == null && imagePath == null) {
            profileViewModel.deleteProfileImage()
        } else if (imagePath != null) {
            profileViewModel.updateProfileImage(File(imagePath))
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so no later event reaches the old binding.
        disposables.clear()
        super.onDestroyView()
    }
}
