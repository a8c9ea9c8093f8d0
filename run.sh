#!/bin/sh
# Start the app: the stand-in server on 127.0.0.1, then the launcher under Robolectric (AppRun).
# Usage: ./run.sh [steps-file]      (BUILD_DIR picks another build folder than ./target)
set -e
steps=""
[ -n "$1" ] && steps="-Dapp.steps=$(realpath "$1")"
cd "$(dirname "$0")"
t=${BUILD_DIR:-$PWD/target}
[ -f "$t/test-classes/com/dralenor/hunrenyuan/AppRun.class" ] || mvn -B -q -Dbuild.dir="$t" test-compile
mvn -B -q -Dbuild.dir="$t" dependency:build-classpath -Dmdep.outputFile="$t/cp.txt" -DincludeScope=test >/dev/null
cp="$t/test-classes:$t/classes:$(cat "$t/cp.txt")"
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
log=$t/stub-server.log
java -cp "$cp" stubserver.StubServer "$port" > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT INT TERM
while ! grep -q "stub server on" "$log" 2>/dev/null; do sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -Dhry.baseUrl="http://127.0.0.1:$port/" -Dhry.smsLog="$log" $steps \
  -cp "$cp" org.junit.runner.JUnitCore com.dralenor.hunrenyuan.AppRun
