// Stand-in for the Adjust SDK's log levels (SUPRESS is spelled as the SDK spells it).
package com.adjust.sdk

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS }
