package com.lantatra.clubok.adapter

//selects the item layout used by ContactListAdapter
enum class ContactListType{
    /**
     * SEARCHING rows carry a subscribe button; CONTACT rows carry a checkbox.
     */
    SEARCHING,
    CONTACT
}
