/*
 * Declares every Koin definition the app resolves at runtime: context-backed helpers, repositories
 * bound to their interfaces, the call client and one definition per screen's view model. Each
 * get() is matched by the constructor parameter's type against this same module. Declaration order
 * therefore does not matter, but a missing type fails only when that definition is first resolved.
 */
package com.lantatra.clubok

import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.DeepLinkFactory
import com.lantatra.clubok.helper.NameWordsValidator
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.melbevex.MelbevexClient
import com.lantatra.clubok.melbevex.MelbevexClientImpl
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.repository.FirebaseRepositoryImpl
import com.lantatra.clubok.repository.LogsRepository
import com.lantatra.clubok.repository.LogsRepositoryImpl
import com.lantatra.clubok.repository.SignUpRepository
import com.lantatra.clubok.repository.SignUpRepositoryImpl
import com.lantatra.clubok.repository.VoxRepository
import com.lantatra.clubok.repository.VoxRepositoryImpl
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.AppActivityViewModel
import com.lantatra.clubok.viewmodel.AuthViewModel
import com.lantatra.clubok.viewmodel.CalendarEventViewModel
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import com.lantatra.clubok.viewmodel.HomeViewModel
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import com.lantatra.clubok.viewmodel.RoomsListViewModel
import com.lantatra.clubok.viewmodel.SignUpViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import com.melbevex.sdk.Melbevex
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Everything the app obtains with inject(), viewModel() and sharedViewModel(). Repositories and
 * the call client are singles: the view models and StreamService share their listeners and caches.
 * MarginDecoration is a factory because RoomsListFragment changes the margin of the one it gets.
 */
val appModule = module {
    // Koin creates singles lazily on first request, so none of these touch the context until
    // something injects them.
    single { Preferences(androidContext()) }
    single { AmplitudeClient(androidContext()) }
    single { DeepLinkFactory(androidContext()) }
    single { NameWordsValidator(androidContext()) }
    factory { MarginDecoration() }

    // Registered under the interface type only; asking for the implementation class itself would
    // not resolve.
    single<FirebaseRepository> { FirebaseRepositoryImpl() }
    single<SignUpRepository> { SignUpRepositoryImpl(get()) }
    single<VoxRepository> { VoxRepositoryImpl() }
    single<LogsRepository> { LogsRepositoryImpl() }
    // Melbevex.getClientInstance() runs on the first injection of MelbevexClient, not at startup.
    single<MelbevexClient> { MelbevexClientImpl(Melbevex.getClientInstance()) }

    // Each viewModel definition gives one instance per ViewModelStore owner, and that instance is
    // kept across configuration changes.
    viewModel { HomeViewModel(get(), get(), get(), get()) }
    viewModel { AuthViewModel(get()) }
    viewModel { SignUpViewModel(get(), get()) }
    viewModel { RoomsListViewModel(get(), get()) }
    // androidContext() here is the Application that ClubokApplication passes to startKoin, not an
    // Activity.
    viewModel { RoomInfoViewModel(androidContext(), get(), get()) }
    viewModel { CreateRoomViewModel(get()) }
    viewModel { CalendarEventViewModel(get()) }
    viewModel { AppActivityViewModel(get()) }
    viewModel { UserProfileViewModel(get(), get()) }
}
