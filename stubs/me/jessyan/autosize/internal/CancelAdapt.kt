// Stand-in for AndroidAutoSize's CancelAdapt (the library is not served): the marker an activity implements
// to keep the system density instead of the adapted one.
package me.jessyan.autosize.internal

interface CancelAdapt
