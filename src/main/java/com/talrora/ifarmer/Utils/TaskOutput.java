/*
 * Pairs a TaskResult with a ParseResult as package-visible fields, without methods.
 */
package com.talrora.ifarmer.Utils;

public class TaskOutput {
    TaskResult taskResult;
    ParseResult parseResult;
}
