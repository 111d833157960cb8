/*
 * Runs one room-creation step in a bottom sheet, where the user enters a name and description for
 * a room or battle. onCreateView reads the room type string from the arguments and the current
 * user, and adjustUi then sets titles, hints and visibility for that type. A single TextWatcher on
 * both inputs copies their text into roomName and roomDescription. The create button hands the raw
 * values to the private-room step for CLOSED, or calls createRoom, which fills in defaults and
 * asks the shared CreateRoomViewModel to create the room or battle. The view model's LiveData
 * results disable the button, send an analytics event and navigate to the matching info screen.
 */
package com.lantatra.clubok.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentRoomCreatingFirstStepBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import com.lantatra.clubok.views.InvitationChoosingView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateRoomBattleNameEnterStep : BaseBottomSheetFragment() {

    private lateinit var binding: FragmentRoomCreatingFirstStepBinding
    /**
     * Stays empty until onCreateView reads the argument, so adjustUi and every type check must run
     * after that; an empty string matches no branch in adjustUi.
     */
    private var roomType: String = ""
    /**
     * Null until the watcher first fires, so a user who never types leaves both fields null and
     * createRoom substitutes defaults.
     */
    private var roomName: String? = null
    private var roomDescription: String? = null
    private var currentUser: User? = null
    /**
     * Mirrors the followers checkbox through checkBoxListener and is passed only to createRoom for
     * non-battle types, never to createBattle.
     */
    private var notifyFollowers: Boolean = false
    /**
     * The view model is shared through Koin's sharedViewModel, so its result LiveData is not owned
     * by this fragment alone.
     */
    private val viewModel: CreateRoomViewModel by sharedViewModel()
    private val amplitudeClient: AmplitudeClient by inject()

    private val checkBoxListener =
        object : InvitationChoosingView.InvitationChoosingViewListener {
            override fun checkBoxChecked(isChecked: Boolean) {
                notifyFollowers = isChecked
            }
        }

    private val textEditorWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int, count: Int, after: Int
        ) {
        }

        //Включаем кнопку создания батла при вводе названия если изначально она была выключена
        override fun onTextChanged(
            s: CharSequence,
            start: Int, before: Int, count: Int
        ) {
            // Both fields are re-read on every change because one watcher serves both inputs, so
            // the two values stay current whichever input changed.
            roomName = binding.nameRoom.text.toString()
            roomDescription = binding.infoRoom.text.toString()
            if (roomType == RoomType.BATTLE.type) {
                // Only battles gate the button, because adjustUi disabled it for them and there is
                // no default battle name; typing "a" enables it, and deleting back to empty
                // disables it again.
                binding.createRoomButton.isEnabled = roomName.isNullOrEmpty().not()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRoomCreatingFirstStepBinding.inflate(inflater)

        //получаем тип комнаты, выбранный пользователем, и текущего пользователя
        roomType = arguments?.getString("roomType") ?: RoomType.CLOSED.type
        currentUser = UserHelper.getCurrentUser()


        // adjustUi must come after roomType and currentUser are set, since it reads both.
        adjustUi()

        binding.apply {

            allMyFollowers.listener = checkBoxListener
            // The same watcher instance is attached to both inputs, which is why it reads both
            // views instead of using its CharSequence argument.
            nameRoom.addTextChangedListener(textEditorWatcher)
            infoRoom.addTextChangedListener(textEditorWatcher)

            createRoomButton.setOnClickListener {
                if (roomType == RoomType.CLOSED.type) {
                    // For CLOSED nothing is created in this step; the name and description go
                    // forward as they are and may be null if nothing was typed.
                    navigate(
                        R.id.action_roomCreatingFirstStep_to_creatingPrivateRoomFragment, bundleOf(
                            "roomName" to roomName,
                            "roomDescription" to roomDescription
                        )
                    )
                } else {
                    createRoom()
                }
            }

            backButton.setOnClickListener {
                goBack()
            }

            roomRulesInformation.setOnClickListener {
                navigate(R.id.battleRulesDescriptionFragment, bundleOf("roomType" to roomType))
            }
        }

        // The room observer is skipped for CLOSED because that room is created on a later screen,
        // while the battle observer below is registered for every type.
        if (roomType != RoomType.CLOSED.type) {
            viewModel.roomCreatedObserver.observe(viewLifecycleOwner, { room ->
                Log.d("createRoom", room.roomId)
                // Keeps the button disabled after success so the finished request cannot be sent
                // again.
                binding.createRoomButton.isEnabled = false
                // The non-null assertion throws if the current user or its firebaseUid is null
                // when the result arrives.
                val eventData = mapOf(
                    "User Id" to UserHelper.getCurrentUser()?.firebaseUid!!,
                    "room_id" to room.roomId,
                    "room_type" to room.type,
                    "room_title" to room.name,
                    "send_push" to room.notifyFollowers.toString()
                )
                amplitudeClient.sendEvent(eventData, "Create room")
                navigate(
                    R.id.action_roomCreatingFirstStep_to_roomInfoFragment, bundleOf(
                        "room" to room.roomId
                    )
                )
            })
        }

        viewModel.battleCreatedObserver.observe(viewLifecycleOwner, { room ->
            viewModel.clearData()
            binding.createRoomButton.isEnabled = false
            val eventData = mapOf(
                "User Id" to UserHelper.getCurrentUser()?.firebaseUid!!,
                "room_id" to room.roomId,
                "room_type" to room.type,
                "room_title" to room.name,
                "send_push" to room.notifyFollowers.toString()
            )
            amplitudeClient.sendEvent(eventData, "Create debate")
            navigate(
                R.id.action_roomCreatingFirstStep_to_battleInfoFragment, bundleOf(
                    "room" to room.roomId
                )
            )
        })
        return binding.root
    }

    private fun adjustUi() {
        // There is no else branch, so an unrecognised type leaves the layout's own defaults
        // untouched.
        when (roomType) {
            RoomType.OPEN.type -> {
                binding.roomFragmentTitle.text = getString(R.string.open_room_title)
                binding.infoRoom.hint = getString(R.string.create_room_hint)
                binding.nameInfoTitle.text = getString(R.string.room_description_title)
                //Настраиваем кнопку о правилах открытого стола
                binding.rulesText.text = getString(R.string.payed_room_information_button)
                binding.nameRoom.hint =
                    "${currentUser?.firstName} ${currentUser?.lastName}${getString(R.string.room_name_paceholder)}"
            }
            RoomType.FRIENDS.type -> {
                binding.roomFragmentTitle.text = getString(R.string.friends_room_title)
                binding.nameRoom.hint =
                    "${currentUser?.firstName} ${currentUser?.lastName}${getString(R.string.room_name_paceholder)}"
            }
            RoomType.BATTLE.type -> {
                binding.roomFragmentTitle.text = getString(R.string.battle_creating_title)
                // Starts disabled and is enabled only by the watcher once the name is non-empty.
                binding.createRoomButton.isEnabled = false
                //Настраиваем кнопку о правилах батла
                binding.roomRulesInformation.visible()
                binding.rulesText.text = getString(R.string.battle_information_button)
                binding.nameInfoTitle.text = getString(R.string.info_battle_title)
                binding.infoRoom.hint = getString(R.string.create_battle_hint)
                //Меняем имя кнопки
                binding.createRoomButton.text = getString(R.string.create_battle_button_finish)
                //Убираем кнопку которой говорим что уведомят всех фоловеров
                binding.allMyFollowers.gone()
                //Убираем само описание ввода информации
                binding.infoDescription.gone()
            }
            RoomType.CLOSED.type -> {
                binding.rulesText.text = getString(R.string.private_room_rules_title)
                binding.roomRulesInformation.visible()
                binding.roomFragmentTitle.text = getString(R.string.private_room_text)
                binding.allMyFollowers.gone()
                binding.infoDescription.gone()
                binding.nameRoom.hint =
                    "${currentUser?.firstName} ${currentUser?.lastName}${getString(R.string.room_name_paceholder)}"
            }
            //Настраиваем кнопку о правилах платного стола
            RoomType.PAYED.type -> {
                binding.roomFragmentTitle.text = getString(R.string.payed_room_string)
                binding.rulesText.text = getString(R.string.payed_room_information_button)
                binding.roomRulesInformation.visible()
            }

        }
    }


    private fun createRoom() {
        // Disabled before the request so repeated taps cannot fire it twice; the observers keep it
        // disabled on success.
        binding.createRoomButton.isEnabled = false
        if (roomType != RoomType.BATTLE.type) {
            // The default name is the same text that adjustUi put in the name hint for OPEN,
            // FRIENDS and CLOSED, so leaving the field empty creates a room with the name shown in
            // the hint.
            if (roomName.isNullOrEmpty()) roomName =
                "${currentUser?.firstName} ${currentUser?.lastName}${getString(R.string.room_name_paceholder)}"
            // After the default above roomName cannot be null, so this block always runs for
            // non-battle types.
            roomName?.let {
                if (roomDescription.isNullOrEmpty()) roomDescription =
                    getString(R.string.room_information_text)
                viewModel.createRoom(roomDescription ?: " ", it, mapRoomType(), notifyFollowers)
            }

        }
        // A separate if rather than an else, but the two conditions are complementary, so only one
        // of the two paths runs per call.
        if (roomType == RoomType.BATTLE.type) {
            if (roomDescription.isNullOrEmpty()) roomDescription =
                getString(R.string.battle_information_text)
            // Battles get a default description but no default name, so with a null name the let
            // skips the call entirely.
            roomName?.let { viewModel.createBattle(it, roomDescription ?: " ") }
        }
    }

    /**
     * Matches the stored type against the enum's type strings. Any string that matches none of
     * them maps to OPEN.
     */
    private fun mapRoomType() =
        when (roomType) {
            RoomType.OPEN.type -> RoomType.OPEN
            RoomType.BATTLE.type -> RoomType.BATTLE
            RoomType.FRIENDS.type -> RoomType.FRIENDS
            RoomType.CLOSED.type -> RoomType.CLOSED
            RoomType.PAYED.type -> RoomType.PAYED
            else -> RoomType.OPEN
        }
}
