// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served
// by Maven Central). The stand-in never cancels a listener, so none is made.
package com.google.firebase.database;

public class DatabaseError {
}
