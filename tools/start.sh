#!/usr/bin/env bash
# Starts the app as a phone's launcher does, under Robolectric (the host here), and prints each screen it shows
# (its class, visible texts and lists' item counts). The API server is api_server in res/values/network.xml.
# usage: tools/start.sh [UID]   UID: a signed-in user's id, stored first (uid in application_settings) so the start goes home
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/test-classes/com/application/zomato/AppStart.class ] || tools/build.sh test-compile -q
mvn -B -q surefire:test -Dtest=AppStart -Dstart.uid="${1:-0}" -DtrimStackTrace=false
