// Stand-in for the cloud message SDK (not served): the cloud-command handler the APM is given.
package com.monitor.cloudmessage;

public class CloudCommandHandler {
}
