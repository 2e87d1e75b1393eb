/*
 * A singleton exception, so every throw reuses one instance and stack trace.
 */
package app.core

object NoProviderEnabledException : Exception("No provider enabled")
