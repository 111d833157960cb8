/*
 * Shows users in a RecyclerView in one of two row layouts and wires each row's click, its
 * follow/unfollow button and its selection checkbox. onCreateViewHolder picks the layout from
 * type. onBindViewHolder attaches the per-row listeners and then calls bind to push the user into
 * the data binding. Checked users gather in selectedUserList, which selectedUsers exposes. A
 * subscribe click disables its button and queues it, and the caller's handler receives onFinish,
 * which re-enables the oldest queued button.
 */
package com.lantatra.clubok.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.ContactItemBinding
import com.lantatra.clubok.databinding.SearchingContactItemBinding
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.MeasureUtils
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible

//recyclerview adapter
//holds contacts
class ContactListAdapter(
    val onClickListener:OnClickListener,
    val context: Context,
    private val bottomPadding:Float=MeasureUtils.getDptoPx(96.0f,context),
    val subscibeListener: OnSubscribeClickListener= OnSubscribeClickListener{_,_ ->}
):
    ListAdapter<User, ContactViewHolder<User>>(DiffCallback) {
    class OnClickListener(val clickListener: (userItem:User) -> Unit){
        fun onClick(userItem:User)=clickListener.invoke(userItem)
    }
    // The handler gets the user and a finish callback, which the adapter fills with onFinish; each
    // call of it re-enables one waiting button.
    class OnSubscribeClickListener(val clickListener: (userItem:User,finish:()->Unit) -> Unit){
        fun onClick(userItem: User,callback:()->Unit)=clickListener.invoke(userItem,callback)
    }
    // Read only when a holder is created, so holders that already exist keep the layout they were
    // built with.
    var type:ContactListType= ContactListType.CONTACT
    // Applied only to CONTACT rows, and only when their holder is created.
    var checkboxVisible=false
    // Filled and emptied by the CONTACT rows' checkbox listener, in the order the boxes are
    // checked.
    private val selectedUserList=ArrayList<User>()
    // First-in-first-out queue of subscribe buttons that stay disabled until onFinish runs.
    private val listSelectedButton=ArrayList<Button>()
    // Returns the same ArrayList behind a read-only type, so it changes as boxes are toggled.
    val selectedUsers: List<User>
        get() = selectedUserList

    // Items match by reference, so a new User instance with equal data counts as a different item.
    companion object DiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactViewHolder<User> {
        return when(type){
            ContactListType.SEARCHING->{
                val binding=SearchingContactItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ContactListSearchingViewHolder(binding)
            }
            ContactListType.CONTACT->{
                val binding= ContactItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                binding.checkBox.visibility=if(checkboxVisible) View.VISIBLE else View.GONE
                ContactListViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: ContactViewHolder<User>, position: Int) {
        val user = getItem(position)
        // Rows for this uid get no click listener and no subscribe button.
        val  firebaseUid=UserHelper.getCurrentUser().firebaseUid
        when(holder){
            is ContactListSearchingViewHolder->{
                user?.let {
                    if(it.firebaseUid!=firebaseUid)
                        holder.binding.clickZone.setOnClickListener{
                            onClickListener.onClick(user)
                        }
                    else holder.binding.clickZone.setOnClickListener(null)
                    // Local copy: clicks flip it, but it.isFollowing is unchanged, so a later
                    // rebind starts again from isFollowing.
                    var selected=it.isFollowing
                    fun check(v:View){
                        val button=v as Button
                        button.isSelected=selected
                        // Clears the pressed state so the look depends only on isSelected.
                        button.isPressed=false
                        button.text=if(selected)context.resources.getString(R.string.unsubscribe_text) else context.resources.getString(R.string.subscribe_text)
                    }
                    check(holder.binding.subcribeButton)
                    holder.binding.subcribeButton.setOnClickListener{
                        // The button is queued and disabled before the handler runs; with clicks
                        // on A then B, the first onFinish re-enables A whichever result arrives
                        // first.
                        listSelectedButton.add(it as Button)
                        it.isEnabled=false
                        selected=!selected
                        check(it)
                        subscibeListener.onClick(user,this::onFinish)
                    }
                    if(it.firebaseUid==firebaseUid){
                        gone(holder.binding.subcribeButton)
                    }else{
                        visible(holder.binding.subcribeButton)
                    }
                    val params=holder.itemView.layoutParams as RecyclerView.LayoutParams
                    // Rows other than the last are reset to 0, since a recycled view may still
                    // carry the last row's margin.
                    params.bottomMargin=if(position==currentList.lastIndex) bottomPadding.toInt() else 0
                    holder.itemView.layoutParams=params

                }
            }
            is ContactListViewHolder->{
                user?.let { u->
                    if(u.firebaseUid!=firebaseUid)
                        holder.itemView.setOnClickListener{
                            onClickListener.onClick(u)
                        }
                    else holder.itemView.setOnClickListener(null)
                    // detach the listener of a recycled row before restoring the state
                    holder.binding.checkBox.setOnCheckedChangeListener(null)
                    // Restored from u.isChecked, which the listener below keeps in step, so
                    // recycled rows show the right state.
                    holder.binding.checkBox.isChecked=u.isChecked
                    holder.binding.checkBox.setOnCheckedChangeListener{button,checked->
                        u.isChecked=checked
                        if(checked)
                            selectedUserList.add(u)
                        else
                            selectedUserList.remove(u)
                    }
                }
            }
        }
        holder.bind(user)
    }
    //re-enables the oldest button waiting for a subscribe result
    private fun onFinish(){
        try {
            // An onFinish call with an empty queue does nothing.
            if(listSelectedButton.isNotEmpty()) {
                listSelectedButton.first().isEnabled = true
                listSelectedButton.removeFirst()
            }
        }catch (e:Exception){
            // Failures are logged and not rethrown.
            Log.e("ContactListAdapter",e.toString())
        }
    }
}
