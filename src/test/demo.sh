#!/bin/bash
# Runs TestSFtp against the stand-in server and checks what was moved.
set -e
cd "$(dirname "$0")/../.."
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
cp=$PWD/target/classes:$(cat target/cp.txt)
rm -rf target/srv target/run && mkdir -p target/srv target/run
echo a > target/srv/a.txt && echo b > target/srv/b.bin && echo up > 'target/run/D:\lhl.txt'
chown 123456789 target/srv/a.txt
demo() { (cd target/run && java -Dsftp.host=localhost -cp "$cp" com.bririren.sftp.TestSFtp); }
demo | grep -q '^main() '
java -cp "$cp" stubs/SftpServerStub.java testsftp '<password>' 22 target/srv & pid=$!
trap "kill $pid" EXIT
for i in $(seq 60); do (: </dev/tcp/localhost/22) 2>/dev/null && break; sleep 1; done
demo
cmp 'target/run/D:\lhl.txt' 'target/srv/D:lhl.txt'
cmp target/srv/a.txt target/run/a.txt
[ ! -e target/run/b.bin ]
echo "1 passed, 0 failed"
