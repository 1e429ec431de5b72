// Stand-in for AWS AppSync for Android (not served here): the special-talk repository only holds a client.
package com.amazonaws.mobileconnectors.appsync

/** The AppSync client the live realtime subscriptions are made through; no member is called yet. */
class AWSAppSyncClient
