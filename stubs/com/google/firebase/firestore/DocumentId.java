// Stand-in for Firestore's @DocumentId (com.google.firebase:firebase-firestore, not served here):
// the local Firestore stand-in's mapper fills the marked field with the document's id on read
// and leaves it out on write.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface DocumentId {
}
